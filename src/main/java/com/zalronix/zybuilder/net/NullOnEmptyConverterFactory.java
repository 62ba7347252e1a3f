package com.zalronix.zybuilder.net;

import g.f0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class NullOnEmptyConverterFactory extends i.e_2.a_2 {
    @Override
    public i.e_2<f0, ?> d(final Type type, Annotation[] annotations, i.n retrofit) {
        // Asks Retrofit for the next converter after this one, so this factory must be registered
        // ahead of the Gson factory.
        final i.e_2<f0, ?> delegate = retrofit.m(this, type, annotations);
        return new i.e_2<f0, Object>() {

            @Override
            public Object a(f0 value) throws IOException {
                // A declared length of zero yields null instead of a parse error. A length of -1
                // (unknown) still goes to the delegate.
                if (value.contentLength() == 0) {
                    return null;
                }
                return delegate.a(value);
            }
        };
    }
}
