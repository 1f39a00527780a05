package app.functions;

import ii.g_2;

public interface SuspendTypeG extends g_2 {
}
