package app.functions;

import ii.g_2;

public interface SuspendTypeI extends g_2 {
}
