package app.functions;

import ii.g_2;

public interface SuspendTypeF extends g_2 {
}
