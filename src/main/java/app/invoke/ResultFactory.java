/*
 * Factory that builds a GraphResult from a given ClassDescriptor.
 */
package app.invoke;

import structure.ClassDescriptor;
import app.graph.GraphResult;

public interface ResultFactory {
    public GraphResult create(ClassDescriptor classDescriptor);
}
