// Stand-in for Firebase's data transport, which sends telemetry to a server: createFactory gives a factory
// bound to the components of the container, and it sends nothing.
package com.google.firebase.datatransport;

import components.ComponentContainer;

public final class TransportRegistrar {
  public static TransportFactory createFactory(ComponentContainer container) {
    return new TransportFactory(container);
  }

  public static final class TransportFactory {
    public final ComponentContainer container;

    TransportFactory(ComponentContainer container) {
      this.container = container;
    }
  }
}
