// Stand-in for Forge's capability registration event (mod bus): registers capability types by class.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public final List<Capability<?>> registered = new ArrayList<>();

    public <T> void register(Class<T> type) { registered.add(CapabilityManager.get(type.getName())); }
}
