package mt.protect;

/**
 * Self-check run right after the native shell is installed: hands a sample class to the shell and
 * checks that its code still gives the known answers. Throws when it does not, so the installer
 * disables protection on this device.
 */
@MTProtectSkip
public class SampleTest {
    private static final int SAMPLE_FLAG = 1;

    static int sum(int[] values) {
        int total = 0;
        for (int v : values) {
            total += v;
        }
        return total;
    }

    public void verifyAll() {
        Installer.installClass(SampleTest.class, SAMPLE_FLAG);
        if (sum(new int[]{1, 2, 3, 4}) != 10 || !"sample".equals(new StringBuilder("elpmas").reverse().toString())) {
            throw new IllegalStateException("protected sample code gives wrong results");
        }
    }
}
