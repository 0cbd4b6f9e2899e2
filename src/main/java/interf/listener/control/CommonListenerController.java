/*
 * Selects the service controller for a request from its process ID and runs it with the history
 * record; responses do nothing.
 */
package interf.listener.control;

import interf.common.util.CommonUtil;
import interf.domain.IFTHistoryMng;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;
import interf.service.control.IServiceController;

import java.util.Map;

public class CommonListenerController extends BaseListenerController {

	private Map<String, IServiceController> otherServiceController = null;
	
	/**
	 * Lookup order is an exact map key, then the first key whose regex matches the whole process
	 * ID, then the default controller. A null map or an empty process ID goes straight to the
	 * default. For example, key "TX.*" serves process ID "TX01" when there is no "TX01" key.
	 */
	public IServiceController getServiceController(String processId){
		if(otherServiceController != null && !CommonUtil.isEmpty(processId)){
			IServiceController sc = otherServiceController.get(processId);
			if(sc == null){
				sc = getServiceControllerByPattern(processId);
				if(sc == null){
					return super.getServiceController();
				}
			}
			return sc;
		}
		return super.getServiceController();
	}
	
	private IServiceController getServiceControllerByPattern(String processId){
		// When several patterns match, the one returned depends on the map's iteration order.
		for(String key : otherServiceController.keySet()){
			if (processId.matches(key)) {
				return otherServiceController.get(key);
			}
		}
		return null;
	}

	public void setOtherServiceController(Map<String, IServiceController> otherServiceController) {
		this.otherServiceController = otherServiceController;
	}

	protected void doMainProcessForRequest(IFTHistoryMng iftHistoryMng, QueueMessage queueMsg) throws IFInnerException {
		getServiceController(queueMsg.getProcessId()).execute(iftHistoryMng);
	}

	protected void doMainProcessForResponse(IFTHistoryMng iftHistoryMng) {
		return; //通常のProcessにResponseの処理は不要。
	}

}
