/*
 * Flattener.Fn that casts each element to Group and returns the Iterable from
 * SingleDepProductB1.fromGroup.
 */
package app.binding;

import app.graph.Flattener;

import app.model.Group;

class IterableMapper implements Flattener.Fn {
    public static final IterableMapper INSTANCE = new IterableMapper();

    @Override
    public Iterable apply(Object g) {
        return SingleDepProductB1.fromGroup((Group) g);
    }

    public IterableMapper() {}
}
