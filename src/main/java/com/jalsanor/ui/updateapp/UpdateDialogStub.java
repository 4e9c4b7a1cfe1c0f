/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.jalsanor.ui.updateapp;

class UpdateDialogStub {
}
