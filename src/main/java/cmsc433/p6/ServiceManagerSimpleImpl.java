package cmsc433.p6;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the registered services in a list. Messages arriving on several RMI threads use it at once,
 * so every method holds its lock.
 */
public class ServiceManagerSimpleImpl implements ServiceManager {

	private final List services = new ArrayList();

	public synchronized boolean registerService(Object service) {
		return services.add(service);
	}

	public synchronized boolean removeService(Object service) {
		return services.remove(service);
	}

	/**
	 * Returns the services that are instances of c, in an array made as a c[], so that callers may
	 * cast it to that type.
	 */
	public synchronized Object[] getServices(Class c) {
		List found = new ArrayList();
		for (Iterator itr = services.iterator(); itr.hasNext(); ) {
			Object next = itr.next();
			if (c.isInstance(next)) found.add(next);
		}
		return found.toArray((Object[]) Array.newInstance(c, found.size()));
	}
}
