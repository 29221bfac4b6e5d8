// Stand-in for the maker's ads library: server constants; no package list is configured.
package engine.app.server.v2;

public class DataHubConstant {
    public static final String[] quantumList = {};
}
