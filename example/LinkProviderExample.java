import interf.domain.IFTHistoryMng;
import interf.domain.SystemIn;
import interf.provider.ILinkProvider;
import interf.provider.ProviderFactory;

/**
 * Calls one ILinkProvider job and prints its history number and history row.
 * Arguments: METHOD FROM_NODE PROCESS_ID USER_ID [KEY=VALUE ...], METHOD being dbCooperationWithMain,
 * dbCooperationWithSub, report, fax, mail, textOut or textIn.
 */
public class LinkProviderExample {

    public static void main(String[] args) throws Exception {
        SystemIn systemIn = new SystemIn();
        systemIn.setFromNode(args[1]);
        systemIn.setProcessId(args[2]);
        systemIn.setUserId(args[3]);
        for (int i = 4; i < args.length; i++) {
            String[] param = args[i].split("=", 2);
            systemIn.getSpParam().put(param[0], param[1]);
        }
        ILinkProvider provider = ProviderFactory.createLinkProvider();
        int ifSeq = (Integer) ILinkProvider.class.getMethod(args[0], SystemIn.class).invoke(provider, systemIn);
        System.out.println("IF_SEQ: " + ifSeq);

        // Wait up to ten seconds for the listener to take the request, then a second for it to finish.
        IFTHistoryMng history = provider.getIFTHistoryMng(ifSeq);
        for (int i = 0; i < 20 && "0".equals(history.getProcessStatus()); i++) {
            Thread.sleep(500);
            history = provider.getIFTHistoryMng(ifSeq);
        }
        Thread.sleep(1000);
        history = provider.getIFTHistoryMng(ifSeq);
        System.out.println("PROCESS_ID: " + history.getProcessId() + ", REQ_TO_NODE: " + history.getReqToNode()
            + ", PROCESS_STATUS: " + history.getProcessStatus() + ", FILE_NAME: " + history.getFileName()
            + ", FILE_SIZE: " + history.getFileSize() + ", TRANSACTION_ID: " + history.getTransactionId());
        System.exit(0);
    }
}
