// Stand-in for the codec library's RecordCodecBuilder: a record's fields read from and written to one JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class RecordCodecBuilder<O, F> {
    final Function<JsonObject, F> decoder;
    final BiConsumer<O, JsonObject> encoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder, BiConsumer<O, JsonObject> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        // Decoding anything but a JSON object throws here, whereas the real library returns an
        // error result instead of throwing.
        return Codec.of(o -> {
            JsonObject json = new JsonObject();
            record.encoder.accept(o, json);
            return json;
        }, json -> record.decoder.apply(json.getAsJsonObject()));
    }

    public static class Instance<O> {
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public <C> P3<O, A, B, C> and(RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        /**
         * Records stop at three fields here; the real builder groups up to sixteen.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return new RecordCodecBuilder<>(json -> constructor.apply(a.decoder.apply(json), b.decoder.apply(json), c.decoder.apply(json)),
                    (o, json) -> {
                        a.encoder.accept(o, json);
                        b.encoder.accept(o, json);
                        c.encoder.accept(o, json);
                    });
        }
    }
}
