/*
 * Checks type filtering and removal in getServices.
 */
package cmsc433.p6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class ServiceManagerSimpleImplTest {

	@Test
	public void getServicesReturnsTypedArrayOfInstancesUntilRemoved() {
		ServiceManager manager = new ServiceManagerSimpleImpl();
		PrintWriter writer = new PrintWriter(new StringWriter());
		// System.out is a PrintStream, not a PrintWriter, so the query must leave it out.
		manager.registerService(System.out);
		manager.registerService(writer);
		// The cast works only because the array is built with PrintWriter as its component type.
		PrintWriter[] writers = (PrintWriter[]) manager.getServices(PrintWriter.class);
		assertArrayEquals(new Object[] {writer}, writers);
		manager.removeService(writer);
		assertEquals(0, manager.getServices(PrintWriter.class).length);
	}
}
