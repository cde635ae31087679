package cmsc433.p6;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;

/**
 * Messages that are propagated along a graph.
 *
 */
public abstract class Message implements Serializable {
    /**
     * Sender and receiver must agree on this value, or deserialization of messages between
     * processes fails.
     */
    static final long serialVersionUID = 4819056359429385065L;

    /** This is the maximum number of hops a message is allowed to travel.
     */
    public static final int MAX_HOP_COUNT = 6;

    /**
     * The id of the message.  It combines the source client and a
     * per-process counter, so duplicates are next to impossible.
     */
    public final GUID id;

    /**
     * The set of nodes a message has passed through.
     */
    public final HashSet passedThrough = new HashSet();

    /**
     * Time to live.
     */
    protected int ttl;

    /**
     * The number of times the message has been propagated.
     */
    private int hopCount;

    /**
     * Refuses to serialize a message that should no longer propagate.
     * We expect messages to be sent using serialization if they are sent
     * over ObjectOutputStream or their RMI equivalents.  If they are not
     * sent using Serialization, there is no guarantee they will behave like
     * they are supposed to.  (For example, if a message with an expired TTL is
     * sent to a client, since the TTL will never be decremented, it might be
     * be a considered a valid message!)
     */
    private final void writeObject(ObjectOutputStream out)
        throws IOException {
        // An expired message is refused, and the unchecked exception ends the write instead of
        // sending it.
        if (!shouldPropagate()) {
            throw new IllegalStateException("Message has expired, hopCount: "
                                            + hopCount + ", ttl: " + ttl);
        } else out.defaultWriteObject();
    }

    /**
     * Reads the object.
     */
    private final void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Each deserialization counts as one hop: ttl drops by 1 and hopCount rises by 1. Created
        // with ttl 8, a message arriving after 3 hops has ttl 5 and hopCount 3.
        in.defaultReadObject(); //do the standard read object
        ttl--; //decrement TTL
        hopCount++; //increment hopCount
    }

    /**
     * Messages must implement this.
     * @param world the ServiceManager the message is being
     * processed by.
     */
    public abstract void process(ServiceManager world);

    /**
     * Returns the hopCount of the message.
     */
    public int getHopCount() {
        return hopCount;
    }

    /**
     * Returns the TTL count - the amount of time this
     * message has to live.  For most fully implementated messages,
     * this is the number of times the message
     * can be duplicated before it won't be duplicated
     * anymore.
     */
    public int getTTL() {
        return ttl;
    }

    /**
     * Returns true if this message should propogate at the current time, false
     * if it shouldn't.  This cannot be overridden by a subclass - subclasses
     * should override wantsToPropogate().
     */
    public final boolean shouldPropagate() {
        // Either limit stops propagation. With ttl 8, hopCount reaches MAX_HOP_COUNT after 6 hops,
        // while ttl is still 2.
        return
        //only propagate if TTL is still valid
            ttl > 0 && hopCount < MAX_HOP_COUNT && wantsToPropagate();
    }

    /**
     * Determines whether the finer grained details of the message
     * want to propagate.  The reason for making this protected
     * is that the TTL is one of the checks required
     * for a message's propagation.  If the user could override that, they
     * could get messages to constantly propagate.  Thus, the user should
     * override this if they want message propagation for more detailed reasons:
     * for example if a chat message wants to spread it info within its city
     * only, it will return false when it's outside its city.
     * @return true by default.
     */
    protected boolean wantsToPropagate() {
        return true;
    }

    /**
     * Constructs a message based on who sent it and how long it can live.
     * Put the source in the passed through set and save the class ID.
     * @param source the creator of the message.
     * @param ttl the initial TTL.
     */
    public Message(Client source, int ttl) {
        //Create a GUID for the message
        this.id = new GUID(source);
        this.ttl = ttl;
        // The creator always counts as a node the message has passed through.
        passedThrough.add(source);
    }

    /**
     * A globally unique message id: the source client plus a counter.
     */
    public static final class GUID implements Serializable {

        static final long serialVersionUID = -6154021336788859331L;
        /** The source of the message. */
        public final Client source;

        /**
         * A unique integer to distinguish different messages.
         */
        private final int id;

        /**
         * Keeps track of the ID we are on.
         */
        private static int nextID = 0;
        
        public final int hashCode() {
            // Uses the same two fields as equals, so equal GUIDs hash alike.
            return source.hashCode() + id;
        }

        public final boolean equals(Object o) {
            if (!(o instanceof GUID)) return false;
            GUID toCompare = (GUID) o;
            if (id != toCompare.id) return false;
            if (!source.equals(toCompare.source)) return false;
            return true;
        }

        /**
         * Creates a new GUID based on the source and the next counter value.
         */
        public GUID(Client creator) {
            source = creator;
            //Calculate a unique ID for this message
            synchronized(GUID.class) {
                this.id = nextID++;
            }
        }
    }
}
//Message
