/*
 * Extends AnnotationLoader with loaders for a property and a function, each taking its container,
 * its proto member and a TypeTable, and returning an untyped Object.
 */
package app.metadata;

import app.metadata.proto.ProtoMember;
import app.metadata.source.TypeTable;

public interface ProtoSerializer extends AnnotationLoader{
    Object loadProperty(ProtoContainer protoContainer, ProtoMember protoMember, TypeTable typeTable);

    Object loadFunction(ProtoContainer protoContainer, ProtoMember protoMember, TypeTable typeTable);
}
