package it.calrafen.ui.base
