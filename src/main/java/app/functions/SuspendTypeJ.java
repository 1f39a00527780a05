package app.functions;

import ii.g_2;

public interface SuspendTypeJ extends g_2 {
}
