/*
 * Flattens a TypeSource tree into a list of FieldDescriptors by depth-first recursion. A
 * SingleField adds its descriptor, groups recurse into their members, and composites recurse into
 * the parent before the children. Wrapper and delegating sources recurse into their inner source.
 * NoField, and any type not matched, adds nothing.
 */
package schema;

import java.util.List;

import collections.ListUtils;

public abstract class FieldCollector {
    public static final List collectFields(TypeSource source) {
        return gather(source);
    }

    private static final List gather(TypeSource source) {
        List result = ListUtils.newList();
        collectInto(result, source);
        return ListUtils.unmodifiableList(result);
    }

    private static final void collectInto(List target, TypeSource source) {
        if (source instanceof SingleField) {
            target.add(((SingleField) source).getDescriptor());
        } else if (source instanceof FieldGroup) {
            // Member order is kept, so descriptors appear in the order the group lists them, and
            // duplicates are not removed.
            for (FieldNode member : (List<FieldNode>) ((FieldGroup) source).getFields()) {
                collectInto(target, member);
            }
        } else if (source instanceof NoField) {
            // contributes no fields
        } else if (source instanceof Wrapper) {
            collectInto(target, ((Wrapper) source).getSource());
        } else if (source instanceof CompositeSource) {
            CompositeSource composite = (CompositeSource) source;
            collectInto(target, composite.getParent());
            for (TypeSource child : (List<TypeSource>) composite.getChildren()) {
                collectInto(target, child);
            }
        } else if (source instanceof DelegatingSource) {
            TypeSource delegate = ((DelegatingSource) source).getSource();
            try {
                collectInto(target, delegate);
            } catch (Throwable t) {
                throw t;
            }
        }
    }
}
