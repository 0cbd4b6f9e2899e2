/*
 * Checks how the controller picks a service controller for a process id. An exact key is tried
 * first, then a key read as a regular expression, then the default.
 */
package interf.listener.control;

import static org.junit.jupiter.api.Assertions.assertSame;

import interf.service.control.IServiceController;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CommonListenerControllerTest {

    @Test
    void processIdRoutesExactlyThenByPatternThenToTheDefault() {
        IServiceController defaultController = history -> { };
        IServiceController exact = history -> { };
        IServiceController pattern = history -> { };
        CommonListenerController controller = new CommonListenerController();
        controller.setServiceController(defaultController);
        // With no other controllers set, any id goes to the default.
        assertSame(defaultController, controller.getServiceController("DLV1"));

        // The LinkedHashMap puts "DLV.*" before "DLV1". DLV1 still getting the exact controller
        // shows that exact lookup wins regardless of map order.
        Map<String, IServiceController> others = new LinkedHashMap<>();
        others.put("DLV.*", pattern);
        others.put("DLV1", exact);
        controller.setOtherServiceController(others);
        assertSame(exact, controller.getServiceController("DLV1"));
        assertSame(pattern, controller.getServiceController("DLV2"));
        // XDLV2 falls to the default even though it contains DLV2, so a pattern must match the
        // whole id.
        assertSame(defaultController, controller.getServiceController("XDLV2"));
        // The empty id equals no key and matches no pattern, so it also gets the default.
        assertSame(defaultController, controller.getServiceController(""));
    }
}
