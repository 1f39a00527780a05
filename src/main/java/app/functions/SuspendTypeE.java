package app.functions;

import ii.g_2;

public interface SuspendTypeE extends g_2 {
}
