package app.functions;

import ii.g_2;

public interface SuspendTypeW extends g_2 {
}
