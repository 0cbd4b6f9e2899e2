/*
 * Builds the Spring context from an XML file on the classpath once, when the class is first
 * initialized. It hands that context to the ApplicationConfig singleton and serves ILinkProvider
 * beans from it.
 */
package interf.provider;

import interf.common.config.ApplicationConfig;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 *
 * <p>
 * ProviderFactory.
 * </p>
 */
public final class ProviderFactory {
    /**
     * コンストラクタ.
     */
    private ProviderFactory() {
    }

    /** ApplicationContext. */
    private static final ApplicationContext appContext = new ClassPathXmlApplicationContext(
        "classpath:interf/applicationContext-LinkProvider.xml");

    /** ApplicationConfig. */
    static {
        // Static initializers run in textual order, so appContext is already built when it is
        // passed to ApplicationConfig here.
        ApplicationConfig appConfig = ApplicationConfig.getInstance();
        appConfig.setContext(appContext);
    }

    /**
     * 外部連携機能プロバイダを生成する.
     *
     * @return 外部連携機能
     */
    public static ILinkProvider createLinkProvider() {
        // Lookup by type, so the context must define exactly one ILinkProvider bean; Spring throws
        // if there are none or several.
        return appContext.getBean(ILinkProvider.class);

    }

}
