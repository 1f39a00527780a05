package app.functions;

import ii.g_2;

public interface SuspendTypeC extends g_2 {
}
