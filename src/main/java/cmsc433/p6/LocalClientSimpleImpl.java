package cmsc433.p6;

import cmsc433.p6.messages.PingMessage;

import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashSet;
import java.util.Set;

/**
 * A node of the network: it processes every message it receives on its own services once, and
 * sends it on to its neighbours while the message should propagate.
 */
public class LocalClientSimpleImpl
	extends UnicastRemoteObject
	implements LocalClient, RemoteClient
{

	private final ServiceManagerSimpleImpl manager = new ServiceManagerSimpleImpl();

	/**
	 * The remote clients that messages are sent on to.
	 */
	private final Set neighbours = new HashSet();

	/**
	 * The ids of the messages already handled.
	 */
	private final Set seen = new HashSet();

	public LocalClientSimpleImpl() throws RemoteException
	{
		super();
	}

	/**
	 * Binds this node as "node" in a new registry on the port the system property port gives (1099
	 * when unset), then joins each host URL but its own and pings it, so that it learns this node.
	 */
	public void initialize(String[] hosts) throws Exception
	{
		LocateRegistry.createRegistry(Integer.getInteger("port", Registry.REGISTRY_PORT).intValue()).rebind("node", this);
		// A stub never equals the exported object itself, so this node is known by its stub.
		Remote self = RemoteObject.toStub(this);
		for (int i = 0; i < hosts.length; i++)
		{
			RemoteClient host = (RemoteClient) Naming.lookup(hosts[i]);
			if (host.equals(self)) continue;
			synchronized (neighbours)
			{
				neighbours.add(host);
			}
			host.msg(new PingMessage(this, 1));
		}
	}

	public void msg(Message m)
	{
		synchronized (seen)
		{
			if (!seen.add(m.id)) return;
		}
		if (m.getHopCount() == 1)
		{
			// Straight from its source: the source becomes a neighbour.
			synchronized (neighbours)
			{
				neighbours.add(m.id.source);
			}
		}
		m.process(manager);
		if (!m.shouldPropagate()) return;
		m.passedThrough.add(this);
		Object[] targets;
		synchronized (neighbours)
		{
			targets = neighbours.toArray();
		}
		for (int i = 0; i < targets.length; i++)
		{
			if (m.passedThrough.contains(targets[i])) continue;
			try
			{
				((RemoteClient) targets[i]).msg(m);
			} catch (RemoteException ex)
			{
				synchronized (neighbours)
				{
					neighbours.remove(targets[i]);
				}
			}
		}
	}

	public void initiateMsg(Message m)
	{
		msg(m);
	}

	public ServiceManager getServiceManager()
	{
		return manager;
	}

}
