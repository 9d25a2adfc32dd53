// Stand-in for the Fyber SDK's logging switch (see sdk/NetworkApi.java).
package debug;

public final class Logging {
    private static boolean debug;

    public static void setDebug(boolean value) { debug = value; }
}
