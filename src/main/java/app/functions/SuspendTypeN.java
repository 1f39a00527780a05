package app.functions;

import ii.g_2;

public interface SuspendTypeN extends g_2 {
}
