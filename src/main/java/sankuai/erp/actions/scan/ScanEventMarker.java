/*
 * Empty marker interface that declares no methods for its implementers.
 */
package sankuai.erp.actions.scan;

public interface ScanEventMarker {
}
