package app.functions;

import ii.g_2;

public interface SuspendTypeM extends g_2 {
}
