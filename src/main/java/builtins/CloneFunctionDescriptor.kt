/*
 * Supplies the synthesized functions for a containing class. computeFunctions builds a single
 * descriptor named by cloneName and returns it in a one-element list.
 */
package builtins

public class CloneFunctionDescriptor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : FunctionDescriptorBase(storageManager, containingClass) {

    override fun computeFunctions(): List<SimpleFunctionDescriptorImpl> {
        // Declares an open `clone()` on the containing class that returns the built-in Any type.
        val cloneFun = SimpleFunctionDescriptorImpl.create(
            containingClass, Annotations.EMPTY,
            cloneName, CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE
        )
        // The descriptor is created first and initialized afterwards. It has no extension
        // receiver, no type or value parameters and protected visibility, with the class's default
        // type as dispatch receiver.
        cloneFun.initialize(
            /* receiverParameterType = */ null,
            /* dispatchReceiverParameter = */ containingClass.defaultType,
            listOf(),
            /* typeParameters = */ listOf(),
            /* unsubstitutedValueParameters = */ listOf(),
            /* unsubstitutedReturnType = */ containingClass.builtIns.anyType,
            /* modality = */ Modality.OPEN,
            Visibilities.PROTECTED
        )
        return listOf(cloneFun)
    }

    public companion object {
        public val cloneName: Name = Name.identifier("clone")
    }
}
