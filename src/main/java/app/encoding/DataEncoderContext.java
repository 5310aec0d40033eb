/*
 * Interface for writing named fields. Each encode call returns a context, so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface DataEncoderContext {
    DataEncoderContext encode(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    DataEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;
}
