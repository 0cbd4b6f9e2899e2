/*
 * Declares one query that returns an int count for the given seqNo string.
 */
package interf.dataaccess;

public interface TPurRequestMapper {

	public int getPurRequestCount(String seqNo);
}
