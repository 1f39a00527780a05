package app.functions;

import ii.g_2;

public interface SuspendTypeO extends g_2 {
}
