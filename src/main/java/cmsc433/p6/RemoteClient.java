package cmsc433.p6;

import java.rmi.Remote;

/**
 * A client for RMI to lookup instead of a remote service registry.
 */
public interface RemoteClient extends Client, Remote {}
//RemoteClient
