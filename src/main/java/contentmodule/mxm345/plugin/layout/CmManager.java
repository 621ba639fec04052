/*
 * Lazily created singleton with no state or behaviour of its own. getInstance creates it on the
 * first call, with no synchronization.
 */
package contentmodule.mxm345.plugin.layout;

public class CmManager {

    //////////////////////////////////
    //Singleton
    //////////////////////////////////

    private static CmManager instance;

    private CmManager() {
    }

    public static CmManager getInstance() {
        if (instance == null) {
            instance = new CmManager();
        }
        return instance;
    }
}
