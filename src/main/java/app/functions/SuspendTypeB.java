package app.functions;

import ii.g_2;

public interface SuspendTypeB extends g_2 {
}
