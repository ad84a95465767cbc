// Stand-in for Forge's key registration event (mod bus): a registered mapping receives input.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        KeyMapping.REGISTERED.add(key);
        standin.Out.line("registered key mapping " + key.name);
    }
}
