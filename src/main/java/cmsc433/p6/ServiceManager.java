package cmsc433.p6;

/**
 * Keeps the services a client offers to messages.
 */
public interface ServiceManager {
	/**
	 * Register a new service that can be found if a client
	 * that exports this service manager makes a request of something that it
	 * knows how to do.
	 * @param service the service to register.
	 */
	public boolean registerService(Object service);
	/**
	 * Removes the specified service from the pool.
	 */
	public boolean removeService(Object service);

	/**
	 * Gets a list of all services of a specific type.
	 */
	public Object [] getServices(Class c);
}
