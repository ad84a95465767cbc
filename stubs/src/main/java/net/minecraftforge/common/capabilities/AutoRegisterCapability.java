// Stand-in for Forge's auto-registration marker: the loader registers annotated capability types (found by its class scan).
package net.minecraftforge.common.capabilities;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoRegisterCapability {
}
