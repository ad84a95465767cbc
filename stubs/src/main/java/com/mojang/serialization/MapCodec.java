// Stand-in for the codec library's MapCodec: a codec stored under one key of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    public MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(json -> {
            JsonElement value = json.get(name);
            // Real codecs report a missing key as an error result instead of throwing.
            if (value == null) throw new JsonParseException("No key " + name + " in " + json);
            return codec.decode(value);
        }, (o, json) -> json.add(name, codec.encode(getter.apply(o))));
    }
}
