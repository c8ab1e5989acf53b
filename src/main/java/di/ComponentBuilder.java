package di;

import app.network2.SessionComponent;
import modules.ContextModule;
import remote.ManagerProvider;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): builds the update component, whose first slot (a ManagerProvider) hands out the UpdateManager.
 */
public final class ComponentBuilder {
    public ContextModule contextModule;

    public ComponentBuilder(int variant) {
    }

    public SessionComponent build() {
        if (contextModule == null) {
            throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
        }
        SessionComponent component = new SessionComponent();
        // In the update role the component's first slot holds the provider of the UpdateManager.
        component.dependencies = new ManagerProvider(contextModule.context);
        return component;
    }
}
