package app.functions;

import ii.g_2;

public interface SuspendTypeV extends g_2 {
}
