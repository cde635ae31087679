package cmsc433.p6;

/**
 * initialize must be called before starting messages or using the ServiceManager.
 */
public interface LocalClient extends Client {
	/**
	 * A method that must be called before the client can be used: provides
	 * initial conditions for the network.
	 * @param args String[] with remote hosts
	 */
	public void initialize(String [] args) throws Exception;

    /**
     * Calling this method will cause the LocalClient to initiate a new
     * message.
     */
    public void initiateMsg(Message m);

	/**
	 * Returns the ServiceManager for this client.
	 */
	public ServiceManager getServiceManager();
}
