/*
 * Process-wide holder for one Spring ApplicationContext: the single instance is created when the
 * class loads, and the context stays null until a caller stores one with setContext.
 */
package interf.common.config;

import org.springframework.context.ApplicationContext;

public final class ApplicationConfig
{
    private static ApplicationConfig appConfig = new ApplicationConfig();

    private ApplicationContext context = null;

    private ApplicationConfig()
    {
    }

    public static ApplicationConfig getInstance()
    {
        return appConfig;
    }

    public ApplicationContext getContext()
    {
        return context;
    }

    public void setContext(ApplicationContext context)
    {
        this.context = context;
    }
}
