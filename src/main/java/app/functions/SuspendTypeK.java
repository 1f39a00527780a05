package app.functions;

import ii.g_2;

public interface SuspendTypeK extends g_2 {
}
