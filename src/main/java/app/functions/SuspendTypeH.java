package app.functions;

import ii.g_2;

public interface SuspendTypeH extends g_2 {
}
