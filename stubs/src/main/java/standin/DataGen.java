// Stand-in for Forge's data generation run: posts GatherDataEvent on the mod bus and runs the providers the mod added.
package standin;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import java.io.IOException;
import java.nio.file.Path;

public class DataGen {
    public static void run(Path out) throws IOException {
        DataGenerator generator = new DataGenerator(out);
        Game.modBus.post(new GatherDataEvent(generator));
        generator.run();
    }
}
