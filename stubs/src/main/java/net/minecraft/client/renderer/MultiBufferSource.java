// Stand-in for a source of vertex buffers: one per render type.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new VertexConsumer(t.toString()));
        }

        /** endBatch: draws every buffer. */
        public void m_109911_() {
            buffers.values().forEach(VertexConsumer::flush);
        }
    }
}
