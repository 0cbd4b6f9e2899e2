package interf.dataaccess;

public interface TRurRequestMapper {

	public int getPurRequestCount(String seqNo);
}
