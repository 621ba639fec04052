package it.mxm345.interactions.queue;

/**
 * Store of the triggers corresponding to the interactions known from the server.
 *
 */
public class TriggerOnServer extends TriggerStore {
	
	private static TriggerOnServer instance = null;

	
	/**
	 * There is one shared store, built on the first call. QueueTriggerHappened looks triggers up
	 * here by interaction id.
	 */
	public static TriggerOnServer getInstance() {
		if(instance==null){
			instance = new TriggerOnServer();
		}
		return instance;
	}
	

	private TriggerOnServer() {
		super("TriggerOnServerData.ser");
	}

}
