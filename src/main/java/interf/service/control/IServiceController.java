/*
 * Contract for running one interface job described by a history record.
 */
package interf.service.control;

import interf.domain.IFTHistoryMng;

public interface IServiceController {
	public void execute(IFTHistoryMng iftHistoryMng);
}
