package interf.sender.control;

import interf.domain.IFTHistoryMngExt;

/**
 * 3.11テキスト取込コントローラ.
 *
 */
public class TextInSenderController extends BaseSenderController {

    /**
     * 3.11.1要求動作.
     */
    protected void callSpCommon(IFTHistoryMngExt iftHistoryMngExt) {

        // 外部連携SPの起動を行わない.

    }

}
