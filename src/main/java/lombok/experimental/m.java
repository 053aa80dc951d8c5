package lombok.experimental;

/**
 * Empty interface: it declares no methods, so implementing it adds nothing to a class.
 */
public interface m {}
